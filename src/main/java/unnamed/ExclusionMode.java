/*
 * Lists three constants with no fields or behavior of their own.
 */
package unnamed;

public enum ExclusionMode {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
