/*
 * Interface extending BaseMarker without adding any members.
 */
package unnamed;

public interface ImmutableSetMarker extends BaseMarker {
}
