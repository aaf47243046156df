package bindingsupport;

/** The name the code gives to androidx.viewbinding.ViewBinding. */
public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
