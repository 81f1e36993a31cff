package androidx.databinding;

/**
 * In its generated form: the app declares no binding adapters that need instances, so this
 * component has no members.
 */
public interface DataBindingComponent {
}
