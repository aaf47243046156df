package app.model;

import o8.c_2;

import java.util.ArrayList;
import java.util.List;

public class VoteOptionsResponse {

  public static class VoteOption {

    @c_2("id")
    public int id;

    @c_2("text")
    public String text;

    @c_2("weight")
    public int weight;

    @c_2("status")
    public int status;

    @c_2("content")
    public String content;

    /**
     * Carries no annotation, unlike its siblings, and starts as false.
     */
    public boolean selected;
  }

  @c_2("options")
  public List<VoteOption> options;

  /**
   * Never returns null. The cast requires an ArrayList; any other List type throws
   * ClassCastException.
   */
  public ArrayList<VoteOption> getOptions() {
    if (options == null) {
      options = new ArrayList<>();
    }
    return (ArrayList<VoteOption>) options;
  }

  /** The options, under the name the report screen reads. */
  public ArrayList<VoteOption> getConfigs() {
    return getOptions();
  }
}
