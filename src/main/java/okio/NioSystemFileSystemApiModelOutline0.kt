/*
 * Stateless static factories that return new builders for Android HTTP connection-migration, DNS,
 * stale-DNS and QUIC options, plus a ClassValue lookup.
 */
package okio

import android.net.http.ConnectionMigrationOptions
import android.net.http.DnsOptions
import android.net.http.QuicOptions

object NioSystemFileSystemApiModelOutline0 {
    @JvmStatic
    fun newConnectionMigrationOptionsBuilder(): ConnectionMigrationOptions.Builder {
        return ConnectionMigrationOptions.Builder()
    }

    @JvmStatic
    fun newDnsOptionsBuilder(): DnsOptions.Builder {
        return DnsOptions.Builder()
    }

    @JvmStatic
    fun newQuicOptionsBuilder(): QuicOptions.Builder {
        return QuicOptions.Builder()
    }

    /**
     * ClassValue.get runs computeValue for c on the first request, then returns the cached result
     * on later calls for that class.
     */
    @JvmStatic
    fun getCachedValue(o: ClassValue<*>, c: Class<*>): Any? {
        return o.get(c)
    }

    @JvmStatic
    fun newStaleDnsOptionsBuilder(): DnsOptions.StaleDnsOptions.Builder {
        return DnsOptions.StaleDnsOptions.Builder()
    }
}
