package m1;

/** The name the code gives to androidx.viewbinding.ViewBinding. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
