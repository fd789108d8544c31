/*
 * Reads primitive values, null markers, inline values and structures from an encoded source.
 * decodeSerializableValue hands this decoder to the deserializer, which calls back into these
 * methods.
 */
package serialization2

import descriptors.SerialDescriptor
import serialization.Deserializer

public interface Decoder {

    public fun decodeShort(): Short

    public fun decodeByte(): Byte

    public fun decodeInt(): Int

    public fun decodeNotNullMark(): Boolean

    public fun decodeChar(): Char

    public fun decodeBoolean(): Boolean

    public fun decodeLong(): Long

    public fun decodeDouble(): Double

    public fun decodeFloat(): Float

    public fun  decodeNull(): Nothing?

    public fun  decodeString(): String

    public fun decodeInline(descriptor: SerialDescriptor): Decoder
    /**
     * The returned CompositeDecoder handles element-wise reads until its endStructure is called.
     */
    public fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder
    public fun <T> decodeSerializableValue(deserializer: Deserializer<out T>): T = deserializer.deserialize(this)

}
