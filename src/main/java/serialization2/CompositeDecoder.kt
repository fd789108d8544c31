package serialization2

import descriptors.SerialDescriptor
import modules.SerializersModule
import serialization.Deserializer

/**
 * Element-wise decoding of a structure opened by [Decoder.beginStructure].
 */
public interface CompositeDecoder {

    /**
     * Decodes the index of the next element to be decoded from the [descriptor].
     * Returns -1 by default.
     */
    public fun decodeElementIndex(descriptor: SerialDescriptor): Int = -1

    /**
     * Decodes the size of the upcoming collection.
     */
    public fun decodeCollectionSize(descriptor: SerialDescriptor): Int

    /**
     * Decodes the value of the element from the [descriptor] at [index] with [deserializer].
     * [previousValue] is `null` unless given.
     */
    public fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializer<out T>,
        previousValue: T? = null
    ): T

    /**
     * Returns a [Decoder] for the inline element from the [descriptor] at [index].
     */
    public fun decodeInlineElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Decoder

    /**
     * Decodes the value of type [Boolean] from the [descriptor] at [index].
     */
    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    /**
     * Decodes the value of type [Byte] from the [descriptor] at [index].
     */
    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    /**
     * Decodes the value of type [Short] from the [descriptor] at [index].
     */
    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    /**
     * Decodes the value of type [Int] from the [descriptor] at [index].
     */
    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    /**
     * Decodes the value of type [Long] from the [descriptor] at [index].
     */
    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    /**
     * Decodes the value of type [Float] from the [descriptor] at [index].
     */
    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    /**
     * Decodes the value of type [Double] from the [descriptor] at [index].
     */
    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    /**
     * Decodes the value of type [Char] from the [descriptor] at [index].
     */
    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    /**
     * Decodes the value of type [String] from the [descriptor] at [index].
     */
    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    /**
     * Closes the structure opened by beginStructure for this descriptor, once element decoding is
     * finished.
     */
    public fun endStructure(descriptor: SerialDescriptor)

    /**
     * Module exposed to element deserializers through this decoder.
     */
    public val serializersModule: SerializersModule

    /**
     * Default false means callers must loop on decodeElementIndex rather than read elements in
     * index order. With the default decodeElementIndex returning -1 right away, that loop sees no
     * elements unless an implementation overrides one of the two methods.
     */
    public fun decodeSequentially(): Boolean = false
}
