package ordering;

/**
 * Two-value enum, ASC and DESC, for choosing a sort direction.
 */
public enum SortOrder {
    ASC,
    DESC
}
