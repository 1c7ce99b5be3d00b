/*
 * A final subclass of BaseDelegate that adds no members, so it behaves exactly as its base class.
 */
package unnamed;

public final class EmptyDelegate extends BaseDelegate {
}
