package com.pridador.bbt.repository.util;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * All conversions use the device's default zone. The same epoch millis can therefore give a
 * different date or local time on devices set to different zones.
 */
public class DateConverters {

    public static String toDateStringRepresentation(long dateLong) {
        return toLocalDate(dateLong).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    public static Long toTimestamp(LocalDateTime date) {
        return date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The zone inside the string is only used to find the instant. The result is that instant's
     * epoch millis, taken directly from the instant.
     */
    public static Long toTimestamp(String str) {
        ZonedDateTime z = ZonedDateTime.parse(str, DateTimeFormatter.ISO_ZONED_DATE_TIME);
        Instant instant = z.toInstant();
        return instant.toEpochMilli();
    }

    public static LocalDateTime toLocalDate(Long milli) {
        return Instant.ofEpochMilli(milli)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime();
    }

}
