package callbacks;

/** Listener of the animated template preview; the editor gives it no handlers of its own. */
public interface TemplateViewListener {
}
