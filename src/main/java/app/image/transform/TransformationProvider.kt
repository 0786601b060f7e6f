/*
 * Exposes a TransformationSpec through a single read-only property.
 */
package app.image.transform

public interface TransformationProvider {
  public val transformation: TransformationSpec
}
