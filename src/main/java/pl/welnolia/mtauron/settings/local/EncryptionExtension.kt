/*
 * Turns strings and serializable models into encrypted, Base64-encoded bytes and back. A model
 * goes through welnoliaJson to text, the text to bytes, the bytes through Crypto and then Base64,
 * and decryption runs these steps in reverse.
 */
@file:OptIn(ExperimentalEncodingApi::class)

package pl.welnolia.mtauron.settings.local

import kotlinx.serialization.KSerializer
import pl.welnolia.mtauron.core.providers.welnoliaJson
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

fun ByteArray.decryptToString(): String = Crypto.decrypt(Base64.decode(this)).decodeToString()

fun <T : Any> decryptToModel(bytes: ByteArray, serializer: KSerializer<T>): T =
    welnoliaJson.decodeFromString(
        serializer,
        bytes.decryptToString(),
    )

/**
 * toByteArray and decodeToString both use UTF-8, so text comes back unchanged after a round trip.
 */
fun String.encryptToByteArray(): ByteArray = Base64.encodeToByteArray(Crypto.encrypt(this.toByteArray()))

fun <T> encryptModelToByteArray(model: T, serializer: KSerializer<T>): ByteArray =
    welnoliaJson
        .encodeToString(serializer, model)
        .encryptToByteArray()
