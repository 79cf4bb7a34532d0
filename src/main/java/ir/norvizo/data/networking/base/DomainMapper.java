/*
 * Contract for turning the implementing object into a domain value of type T.
 */
package ir.norvizo.data.networking.base;

public interface DomainMapper<T> {
 T mapToDomain();
}
