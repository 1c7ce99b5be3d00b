/*
 * Abstract subclass of SetSupport that declares no members of its own.
 */
package unnamed;

public abstract class CornerTreatmentBase extends SetSupport {
}
