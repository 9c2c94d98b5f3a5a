package guideconfig;

// How a guide or tooltip is dismissed: none leaves it to its own message (tapping it goes on to the
// next step), outside lets a tap outside the message close it, anywhere closes it on any tap.
public enum DismissType {
    none, outside, anywhere
}
