package guideconfig;

// Where the message of a guide stands: auto puts it below its target when there is room, else above.
public enum GuideGravity {
    auto, center
}
