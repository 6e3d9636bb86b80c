package androidx.databinding.library.baseAdapters;

/**
 * Data binding id table of the base adapters library, generated in a Gradle build; _all = 0
 * stands for every bindable property at once.
 */
public class BR {
  public static final int _all = 0;
}
