/*
 * Exposes an RSA key pair held in the Android Keystore to React Native JavaScript, and uses that
 * key pair to open signed, hybrid-encrypted ticket messages. getOrCreateKeyPair must run first. It
 * reuses or creates a key under an alias with the module's prefix, then returns that alias with
 * the public key and the attestation certificate chain. getTicket and verifyTicket take that alias
 * plus a base64 MessagePack message and both go through decryptData. decryptData checks the
 * sender's pinned public key and signature, then unwraps an AES key with the device private key
 * and decrypts the payload. The keystore itself is the only state shared between calls.
 */
package com.pridador.bbt.interop

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import android.util.Base64

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.cert.Certificate
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.msgpack.core.MessagePack
import org.msgpack.value.ValueFactory

class BbtTicketSecurityModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
  /**
   * Provider name for both KeyStore.getInstance and KeyPairGenerator.getInstance, so generated
   * keys land in the same store that the lookups read.
   */
  private val KEYSTORE_PROVIDER = "AndroidKeyStore"
  /**
   * Aliases starting with this prefix are treated as this module's keys; the UUID appended in
   * getOrCreateKeyPair keeps each new alias unique.
   */
  private val KEY_ID_PREFIX = "digital_ticketing_v1_"

  override fun getName(): String {
    return "BbtTicketSecurityModule"
  }

  /**
   * Returns the key ID, the base64 encoded public key and the certificate chain of the RSA key
   * pair in the Android Keystore system. If no key pair exists yet, a new one is generated.
   *
   * @param promise Promise to resolve or reject the result
   */
  @ReactMethod
  fun getOrCreateKeyPair(promise: Promise) {
    try {
      // Get existing key if it exists
      val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
      // The Android Keystore must be loaded, with no input stream, before its aliases or entries
      // can be read.
      keyStore.load(null)
      // Only the first matching alias in enumeration order is used; if several prefixed keys
      // exist, the others are ignored.
      val keyId = keyStore.aliases().toList().firstOrNull { it.startsWith(KEY_ID_PREFIX) }
      if (keyId != null) {
        // Key exists, return existing key data
        val publicKey = keyStore.getCertificate(keyId).publicKey
        val certificateChain = keyStore.getCertificateChain(keyId)
        promise.resolve(mapKeyData(keyId, publicKey, certificateChain))
        return
      }

      // Generate a new key pair in the keystore
      val newKeyId = "${KEY_ID_PREFIX}${UUID.randomUUID()}"
      val keyPair =
          try {
            // If StrongBox is available, use it
            generateKeyPair(newKeyId, true)
          } catch (e: Throwable) {
            // Only a StrongBox-unavailable failure on API 28 or later leads to a retry without
            // StrongBox; the SDK check comes first so the type test never runs below API 28, where
            // that exception class was added.
            if (
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P &&
                    e is StrongBoxUnavailableException
            ) {
              // If StrongBox is not available, fallback to regular keystore
              generateKeyPair(newKeyId, false)
            } else {
              // Any other failure is rethrown and, if it is an Exception, ends as a
              // KEY_GENERATION_ERROR rejection from the outer catch.
              throw e
            }
          }

      // The key pair doesn't carry the certificates, so fetch them from the keystore.
      val certificateChain = keyStore.getCertificateChain(newKeyId)
      promise.resolve(mapKeyData(newKeyId, keyPair.public, certificateChain))
    } catch (e: java.lang.Exception) {
      // Failures while loading the store, reading an existing entry or generating a key all reject
      // with this same code.
      promise.reject("KEY_GENERATION_ERROR", e)
    }
  }

  /** Generates a new key pair in the Android Keystore system. */
  fun generateKeyPair(keyId: String, strongBoxBacked: Boolean): KeyPair {
    val keyPairGenerator =
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_PROVIDER)
    // Purposes, padding and block mode must cover the RSA/ECB/PKCS1Padding decrypt call in
    // decryptData, because the keystore refuses to use a key with parameters it was not authorised
    // for.
    val parameterSpec =
        KeyGenParameterSpec.Builder(keyId, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .apply {
              setDigests(KeyProperties.DIGEST_SHA256)
              setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
              setBlockModes(KeyProperties.BLOCK_MODE_ECB)

              // Supplying an attestation challenge makes the keystore issue an attestation
              // certificate chain for the key; getCertificateChain later returns that chain to
              // JavaScript.
              setAttestationChallenge("challenge".toByteArray())
              // With no user authentication required, decryption can run without a lock-screen or
              // biometric check.
              setUserAuthenticationRequired(false)

              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // StrongBox backing can only be requested from API 28 on and is not available
                // on all devices.
                setIsStrongBoxBacked(strongBoxBacked)
              }
            }
            .build()

    // Generation creates the entry inside the keystore under keyId; the returned private key is a
    // keystore handle, not exportable key material.
    keyPairGenerator.initialize(parameterSpec)
    val keyPair = keyPairGenerator.generateKeyPair()

    return keyPair
  }

  /**
   * Builds the map that getOrCreateKeyPair resolves: the alias, the public key's X.509
   * SubjectPublicKeyInfo bytes as single-line base64, and each certificate's encoding as base64 in
   * the chain's order.
   */
  fun mapKeyData(
      keyId: String,
      publicKey: PublicKey,
      certChain: Array<Certificate>,
  ) =
      Arguments.createMap().apply {
        putString("keyId", keyId)
        putString(
            "publicKey",
            android.util.Base64.encodeToString(
                publicKey.encoded,
                android.util.Base64.NO_WRAP,
            ),
        )
        val certChainArray =
            Arguments.createArray().apply {
              certChain.forEach {
                pushString(android.util.Base64.encodeToString(it.encoded, android.util.Base64.NO_WRAP))
              }
            }
        putArray("certificateChain", certChainArray)
      }

  /**
   * Resolves the decrypted ticket as a string in the platform default charset. For an unknown
   * alias, getKey returns null and the cast throws, so the call rejects with DECRYPTION_ERROR like
   * any decoding, signature or cipher failure.
   */
  @ReactMethod
  fun getTicket(keyId: String, encryptedData: String, promise: Promise) {
    try {
      val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
      keyStore.load(null)
      val privateKey = keyStore.getKey(keyId, null) as PrivateKey
      val decryptedData = decryptData(android.util.Base64.decode(encryptedData, android.util.Base64.NO_WRAP), privateKey)
      promise.resolve(String(decryptedData))
    } catch (e: Exception) {
      promise.reject("DECRYPTION_ERROR", e)
    }
  }

  /**
   * Unlike getTicket, the nested try separates two kinds of failure. Problems loading the store or
   * key reject, while any failure inside decryptData, such as a bad signature or padding, resolves
   * false. A message that decrypts to zero bytes also resolves false.
   */
  @ReactMethod
  fun verifyTicket(keyId: String, encryptedData: String, promise: Promise) {
    try {
      val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
      keyStore.load(null)
      val privateKey = keyStore.getKey(keyId, null) as PrivateKey
      try {
        val decryptedData = decryptData(android.util.Base64.decode(encryptedData, android.util.Base64.NO_WRAP), privateKey)
        promise.resolve(!decryptedData.isEmpty())
      } catch (e: Exception) {
        promise.resolve(false)
      }
    } catch (e: Exception) {
      promise.reject("DECRYPTION_ERROR", e)
    }
  }

  /**
   * Expects a MessagePack map with binary IV, EncryptedKey and EncryptedData entries and a
   * Signature map holding binary Signature and PublicKey entries. A missing key fails on !! and a
   * wrong value type fails in the msgpack accessors; both surface to the caller as exceptions.
   */
  fun decryptData(message: ByteArray, privateKey: PrivateKey): ByteArray {
    val inputStream = DataInputStream(ByteArrayInputStream(message))
    val msg = MessagePack.newDefaultUnpacker(inputStream).unpackValue().asMapValue().map()

    // Extract the binary fields of the message
    val iv =
        msg[ValueFactory.newString("IV")]!!
            .asBinaryValue()
            .asByteArray()
    val encryptedKey =
        msg[ValueFactory.newString("EncryptedKey")]!!
            .asBinaryValue()
            .asByteArray()
    val encryptedData =
        msg[ValueFactory.newString("EncryptedData")]!!
            .asBinaryValue()
            .asByteArray()
    val signature =
        msg[ValueFactory.newString("Signature")]!!
            .asMapValue()
            .map()[ValueFactory.newString("Signature")]!!
            .asBinaryValue()
            .asByteArray()

    // Make sure the public key is the expected one
    val publicKeyBytes =
        msg[ValueFactory.newString("Signature")]!!
            .asMapValue()
            .map()[ValueFactory.newString("PublicKey")]!!
            .asBinaryValue()
            .asByteArray()

    // Decode the expected public key from base64
    val expectedPublicKeyBytes =
        android.util.Base64.decode(
            "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAsUfzWxCp14YCHqqILlMKde8TxBVyS6Rhq7QoHd1yszX63/UyseWev+5sU14BNnTZIfryG0VTOhTL5wDSAnernNz8adtkzjjthisZY3tFpN//4m4GR7CPXpEwgHmyPSE041Gfnd5pDEQZ/9lUBGtYHzxwqnGSophFHQwODGy+66UIsf9GJfoWLCVJSdX3PMrEEMz5FnyxjLsMfdoPPac8VlnA2FWWpSxlkBgIBxBpJ7su96GG6L8kRwjHIBD3S5JbG7Nvi4nDGM7vbrpXrpsNBRmVbaFFnWCRbBEuL5hQAVdHRVTgczSYX8FmfQTapNdBPHoppyBgn4bFTLlnD+3K40+qHGAlgBFlyjkFbDMMJxbbPUpjBroqm0iv2tXE/mLO56/gsWsUOeHrcsR2E66Px9hXJoJZ06CwQYLyqin+XCeRekIFT4Wr3QVNfjkYmZ60gaff8bCT+b665Q3/FQbyt0Hpc6IcZtNG1ixo3yLf/LLpkHHgPYyYzC5U5cQiNyyW+1lF2TYCE1QYei57fmGUlcVikuteSILl5vW3PLhOtaDNBKgW46i4ukEE6OMOPYJxJvSqTN3/D966FKNKlF9YrZb0vNYbj7VjxkuEGczVHfVMTWwJ1/suZB5ggyBk1g5SHseGB+qM/1JPZvvTZ57M027g32yA+cVP2f8US9xXGo0CAwEAAQ==",
            android.util.Base64.NO_WRAP,
        )

    // The embedded public key must match the pinned key byte for byte, so a message signed with
    // any other key is refused before the signature is even checked.
    if (!publicKeyBytes.contentEquals(expectedPublicKeyBytes)) {
      throw Exception("Signature public key does not match known public key")
    }

    // Verify the signature of the encrypted data
    val expectedPublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyBytes))
    val signatureInstance = Signature.getInstance("SHA256withRSA")
    signatureInstance.initVerify(expectedPublicKey)
    signatureInstance.update(encryptedData)
    val verified = signatureInstance.verify(signature)

    if (!verified) {
      throw Exception("Signature verification failed")
    }

    // Decrypt the AES key with RSA PKCS#1 v1.5 padding
    val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    rsaCipher.init(Cipher.DECRYPT_MODE, privateKey)
    // The recovered key length selects the AES variant: 16, 24 or 32 bytes give AES-128, -192 or
    // -256, and any other length makes aesCipher.init throw.
    val aesKeyBytes = rsaCipher.doFinal(encryptedKey)

    // Decrypt with AES CBC mode and PKCS5 padding
    val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    val aesKey = SecretKeySpec(aesKeyBytes, "AES")
    // CBC needs a 16-byte IV or init throws; a wrong key or corrupted ciphertext typically
    // surfaces as a padding exception from doFinal.
    val ivParameterSpec = IvParameterSpec(iv)
    aesCipher.init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec)
    val decryptedData = aesCipher.doFinal(encryptedData)

    return decryptedData
  }
}
