/*
 * An empty final class; it has no fields, methods or constructors.
 */
package ej.easyjoy.query;

public final class QueryMarkerD {
}
