/*
 * Contract for producing a value of type T from the implementing object through mapToRoomEntity.
 */
package ir.norvizo.data.networking.base;

public interface RoomMapper<T> {
 T mapToRoomEntity();
}
