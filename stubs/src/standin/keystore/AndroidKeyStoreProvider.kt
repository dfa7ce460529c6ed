/*
 * Stand-in for the device's Android Keystore (the platform's "AndroidKeyStore" security provider,
 * backed by the keystore service, which a JVM does not have). A plain JCA provider of that name:
 * KeyStore "AndroidKeyStore" keeps the generated key entries in memory for the life of the process,
 * and KeyPairGenerator "RSA" takes a KeyGenParameterSpec, makes the pair with the JVM's own RSA
 * code and stores it under the spec's alias with a self-signed certificate built from the spec's
 * subject, serial number and dates (a device adds attestation certificates to the chain; this one
 * has none). Like a device without StrongBox, a spec that asks for it fails with
 * StrongBoxUnavailableException. The keys are ordinary RSA keys, so Cipher and Signature work on
 * them unchanged. The host installs it, as Android does at process start: AndroidKeyStoreProvider.install().
 */
package standin.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.StrongBoxUnavailableException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Stand-in for the device's Android Keystore") {

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    private class Entry(val privateKey: PrivateKey, val chain: Array<Certificate>, val created: Date)

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.privateKey
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain?.clone()
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.first()
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.chain.first() == cert }?.key
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>) =
            throw UnsupportedOperationException("keys are only made here by KeyPairGenerator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>) =
            throw UnsupportedOperationException("keys are only made here by KeyPairGenerator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("no certificate entries")
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw IllegalArgumentException("AndroidKeyStore needs a KeyGenParameterSpec")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw IllegalArgumentException("not a KeyGenParameterSpec: $params")
        }

        override fun generateKeyPair(): KeyPair {
            val spec = checkNotNull(spec) { "not initialized" }
            if (spec.isStrongBoxBacked) throw StrongBoxUnavailableException("no StrongBox on this device")
            val rsa = spec.algorithmParameterSpec as? RSAKeyGenParameterSpec
            val size = rsa?.keysize ?: spec.keySize.takeIf { it > 0 } ?: 2048
            val generator = KeyPairGenerator.getInstance("RSA")
            generator.initialize(RSAKeyGenParameterSpec(size, rsa?.publicExponent ?: RSAKeyGenParameterSpec.F4))
            val pair = generator.generateKeyPair()
            entries[spec.keystoreAlias] = Entry(pair.private, arrayOf(selfSigned(pair, spec)), Date())
            return pair
        }

        /** A version-1 X.509 certificate of the pair's public key, signed with its private key. */
        private fun selfSigned(pair: KeyPair, spec: KeyGenParameterSpec): Certificate {
            val sha256WithRsa = der(0x30, der(0x06, byteArrayOf(0x2a, 0x86.toByte(), 0x48, 0x86.toByte(), 0xf7.toByte(), 0x0d, 0x01, 0x01, 0x0b)), byteArrayOf(0x05, 0x00))
            val name = spec.certificateSubject.encoded
            val tbs = der(0x30,
                der(0x02, (spec.certificateSerialNumber ?: BigInteger.ONE).toByteArray()),
                sha256WithRsa,
                name,
                der(0x30, time(spec.certificateNotBefore), time(spec.certificateNotAfter)),
                name,
                pair.public.encoded)
            val signature = Signature.getInstance("SHA256withRSA").run {
                initSign(pair.private)
                update(tbs)
                sign()
            }
            val cert = der(0x30, tbs, sha256WithRsa, der(0x03, byteArrayOf(0) + signature))
            return CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(cert))
        }

        private fun time(date: Date): ByteArray {
            val utc = SimpleDateFormat("yyyy", java.util.Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(date).toInt() in 1950..2049
            val format = SimpleDateFormat(if (utc) "yyMMddHHmmss'Z'" else "yyyyMMddHHmmss'Z'", java.util.Locale.ROOT)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return der(if (utc) 0x17 else 0x18, format.format(date).toByteArray(Charsets.US_ASCII))
        }

        private fun der(tag: Int, vararg parts: ByteArray): ByteArray {
            val body = ByteArrayOutputStream().apply { parts.forEach { write(it) } }.toByteArray()
            val out = ByteArrayOutputStream()
            out.write(tag)
            val n = body.size
            when {
                n < 0x80 -> out.write(n)
                n < 0x100 -> { out.write(0x81); out.write(n) }
                n < 0x10000 -> { out.write(0x82); out.write(n shr 8); out.write(n and 0xff) }
                else -> { out.write(0x83); out.write(n shr 16); out.write((n shr 8) and 0xff); out.write(n and 0xff) }
            }
            out.write(body)
            return out.toByteArray()
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val entries = ConcurrentHashMap<String, Entry>()

        /** Puts this provider in place of any earlier "AndroidKeyStore" provider, keeping its keys. */
        @JvmStatic
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
