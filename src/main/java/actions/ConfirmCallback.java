package actions;

/** The editor holds a field of this type but neither sets nor calls it. */
public interface ConfirmCallback {
}
