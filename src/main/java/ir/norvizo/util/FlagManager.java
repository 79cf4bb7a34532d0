package ir.norvizo.util;

import java.util.ArrayList;
import java.util.List;

public class FlagManager
{
	/**
	 * Return List of bits that is on, from flag
	 * @param flags Sum of requested flags
	 * @return List of Flag Ids, empty if there is no Flag
	 */
	public static List<Long> getFlags(long flags)
	{
		List<Long> out = new ArrayList<>();

		while(flags != 0)
		{
			// Peels off the highest set bit each pass. For example, flags 13 gives 8, then 4, then
			// 1, so the list is in descending order.
			final long log = (long) Math.pow(2, Log(flags, 2));

			flags -= log;
			out.add(log);

		}

		return out;
	}

	/**
	 * With base 2 and Power >= 1, returns floor(log2(Power)), e.g. 13 gives 3 and 1 gives 0. Power
	 * or Base <= 0 throws.
	 */
	public static long Log(long Power, long Base)
	{
		long Sign = 1;

		if (Power <= 1 || Base <= 1) {
			if (Power <= 0 || Base <= 0) {
				throw new RuntimeException();
			}

			if (Power < 1) { Sign *= -1; Power = 1 / Power; }
			if (Base < 1) { Sign *= -1; Base = 1 / Base; }

			if (Power == 1)
				if (Base == 1) return 1;
				else return 0;
		}

		long N = 0;
		while (Power >= Base) {
			Power /= Base;
			N++;
		}

		return (Power == 1) ? Sign * N : (N + (1 / (Log( Base, Power)))) * Sign;
	}

	/**
	 * Check if requested flags are in source flags
	 * @param sourceFlags this is sum of requested flags
	 * @param flag this is a flag that we want to check if is in sourceFlags
	 * @return true if flag is included in sourceFlags. otherwise false
	 */
	public static boolean hasFlags(long sourceFlags, long flag)
	{
		// Every bit of flag must be set in sourceFlags. A flag of 0 always counts as present.
		return (sourceFlags & flag) == flag;
	}

	/**
	 * Return true if number is a flag
	 * @param number ths flag
	 * @return true if it is a flag
	 */
	public static boolean isFlag(int number)
	{
		// a flag has exactly one bit set
		return number > 0 && (number & (number - 1)) == 0;
	}
}
