package guideconfig;

// The mark drawn on the target of a guide or tooltip.
public enum PointerType {
    circle, arrow, none
}
