/*
 * Makes ids from random UUIDs with the dashes removed, which gives 32 hexadecimal characters.
 */
package com.lc.ibps.base.db.id;

import java.util.UUID;

public class UniqueIdUtil {
	/** 唯一ID */
	public static String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
