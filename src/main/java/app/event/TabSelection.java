/*
 * Wraps one int tab value set by its constructor.
 */
package app.event;

public class TabSelection {

    public int tab;

    public TabSelection(int tab){
        this.tab = tab;
    }
}
