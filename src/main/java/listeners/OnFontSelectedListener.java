package listeners;

/**
 * An item of a font or shape list was chosen: the list, the position, the name and the activity.
 * The adapters call onFontSelected(...), which passes the call on to onSelected(...).
 */
public interface OnFontSelectedListener {
    void onSelected(Object list, Object position, Object name, Object activity);

    default void onFontSelected(Object list, Object position, Object name, Object activity) {
        onSelected(list, position, name, activity);
    }
}
