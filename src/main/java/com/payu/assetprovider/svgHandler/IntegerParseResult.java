/*
 * Parses a run of decimal digits, with an optional leading sign, from a slice of a string. It
 * returns the value together with the index just past the last digit, so a caller can keep
 * scanning from there, and returns null on any failure.
 */
package com.payu.assetprovider.svgHandler;

public class IntegerParseResult
{
   public final long     value;
   public final int      endIndex;


   public IntegerParseResult(long value, int endIndex)
   {
      this.value = value;
      this.endIndex = endIndex;

   }


   /*
    * Parse an integer value on the subsequence defined by start and end
    */
   public static IntegerParseResult parseInt(String input, int start, int end, boolean allowSign)
   {
      // An empty or inverted range yields null before any character is read.
      if (start >= end)  return null;

      int  pos = start;
      long value = 0;
      boolean minus = false;

      // Deal with leading sign char
      if (allowSign) {
         char ch = input.charAt(pos);
         if (ch == '+') {
            pos++;
         } else if (ch == '-') {
            minus = true;
            pos++;
         }
      }
      int digitStart = pos;

      // Accumulate the digits
      while (pos < end) {
         char ch = input.charAt(pos);

         if (ch < '0' || ch > '9')
            break;

         // Add to accumulator
         if (minus) {
            // Negative numbers accumulate downward so that -2147483648 still fits; for "-12",
            // value goes 0, -1, -12.
            value = (value * 10L) - (ch-'0');
            if (value < (long)Integer.MIN_VALUE) {
               return null;
            }
         } else {
            value = (value * 10L) + (ch-'0');
            if (value > (long)Integer.MAX_VALUE) {
               return null;
            }
         }

         pos++;

      } // while

      // A bare sign or a leading non-digit leaves no digits, so "+x" gives null.
      if (pos == digitStart)
         return null;

      return new IntegerParseResult(value, pos);
   }


}
