package models;

// The position and size of the element selected on the poster.
public class ElementInfo {
    public float x;
    public float y;
    public int width;
    public int height;
}
