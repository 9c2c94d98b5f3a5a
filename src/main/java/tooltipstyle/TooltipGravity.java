package tooltipstyle;

// Where a tooltip's message stands beside its target.
public enum TooltipGravity {
    auto, center
}
