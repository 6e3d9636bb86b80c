package com.payu.assetprovider.svgHandler;

/**
 * Parses SVG numbers as floats. After each call, position marks where the caller should continue.
 */
public class SvgNumberParser
{


   /**
    * The index is the exponent. 1e38 is the largest power of ten below Float.MAX_VALUE.
    */
   public static final float[] POSITIVE_POWERS_OF_TEN = {
           1e0f, 1e+1f, 1e+2f, 1e+3f, 1e+4f, 1e+5f, 1e+6f,  1e+7f,  1e+8f,  1e+9f,
           1e+10f, 1e+11f, 1e+12f, 1e+13f, 1e+14f, 1e+15f, 1e+16f, 1e+17f, 1e+18f, 1e+19f,
           1e+20f, 1e+21f, 1e+22f, 1e+23f, 1e+24f, 1e+25f, 1e+26f, 1e+27f, 1e+28f, 1e+29f,
           1e+30f, 1e+31f, 1e+32f, 1e+33f, 1e+34f, 1e+35f, 1e+36f, 1e+37f, 1e+38f
   };

   public static final float[] NEGATIVE_POWERS_OF_TEN = {
           1e-0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f,  1e-7f,  1e-8f,  1e-9f,
           1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f, 1e-18f, 1e-19f,
           1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f,
           1e-30f, 1e-31f, 1e-32f, 1e-33f, 1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f,
   };

   // This currently doesn't deal with Infinities or NaNs
   public int     position;


   /*
    *
    * Parses a number of the form
    *
    * [+-]?(\d+\.?|\d*\.\d+)([eE][+-]?\d+)?
    *
    * and leaves position at the first character after it.
    */
   public float parseFloat(String s, final int inputStart, final int end)
   {
      position = inputStart;
      // NaN means no number was parsed. Callers must test with Float.isNaN, because NaN never
      // equals itself.
      if (inputStart >= end)  return Float.NaN;

      boolean negative = false;

      // check optional sign
      char c = s.charAt(position);
      if (c == '+') {
         position++;
      } else if (c == '-') {
         position++;
         negative = true;
      }
      int mantissaStart = position;

      // Digits and an optional dot of the mantissa;
      // leading zeros are only counted
      long mantissa = 0;
      int exponent = 0;
      int digitCount = 0;
      int leadingZeroCount = 0;
      boolean hasDot = false;
      int dotPosition = 0;
      while (position < end)
      {
         c = s.charAt(position);

         // Zeros after a non-zero digit are held in exponent instead of being multiplied in. For
         // "1000", the mantissa is 1 and the exponent 3.
         if (c == '0') {
            if (digitCount == 0)
               leadingZeroCount++;
            else
               exponent++;   // zeros are held back until a non-zero digit follows

         } else if (c > '0' && c <= '9') {
            // Held-back zeros become real digits once a non-zero digit follows: "1005" gives a
            // mantissa of 1005 and an exponent of 0.
            digitCount += exponent;
            while (exponent > 0) {
               // 922337203685477580 is Long.MAX_VALUE / 10. Above it, multiplying by 10 would
               // overflow.
               if (mantissa > 922337203685477580L)
                  return Float.NaN;   // Can't fit any more digits in the mantissa
               mantissa *= 10;
               exponent--;
            }
            if (mantissa > 922337203685477580L)
               return Float.NaN;   // Can't fit any more digits in the mantissa
            mantissa = (mantissa * 10) + (c - '0');
            digitCount++;

            // A wrap to negative catches overflow from adding the final digit.
            if (mantissa < 0)
               return Float.NaN;   // Too many digits

         } else {
            if (c != '.' || hasDot)
               break;
            // The dot's offset is measured from mantissaStart, after any sign.
            dotPosition = position - mantissaStart;
            hasDot = true;
         }
         position++;
      }

      if (hasDot && position == dotPosition+1)
         return Float.NaN;   // We had a dot but no integer and no decimal part either

      // Input made only of zeros ("0", "000") counts as one digit, so zero is accepted.
      if (digitCount == 0)
      {
         if (leadingZeroCount != 0)
            digitCount = 1;
         else
            return Float.NaN;
      }

      // This overwrites any held-back zeros. For "12.50": mantissa 125, dotPosition 2, digitCount
      // 3, so exponent = 2 - 0 - 3 = -1, giving 12.5. For "0.05": 1 - 2 - 1 = -2, giving 5e-2.
      if (hasDot)
         exponent = dotPosition - leadingZeroCount - digitCount;

      // exponent part
      if (position < end)
      {
         char ch = s.charAt(position);
         if (ch == 'E' || ch == 'e')
         {
            boolean negativeExponent = false;
            boolean noExponent = false;
            position++;
            if (position == end)
               return Float.NaN;

            c = s.charAt(position);
            switch (c) {
               case '-':
                  position++;
                  negativeExponent = true;
                  break;
               case '+':
                  position++;
                  break;
               case '0':
               case '1':
               case '2':
               case '3':
               case '4':
               case '5':
               case '6':
               case '7':
               case '8':
               case '9':
                  break;
               default:
                  // In "3em" the 'e' starts a unit, so position ends on the 'e' and the caller can
                  // read the unit.
                  position--;  // step back to the 'e', which does not start an exponent here
                  noExponent = true;
            }

            if (noExponent == false)
            {
               int exponentStart = position;
               int power = 0;
               while (position < end)
               {
                  c = s.charAt(position);
                  if (c >= '0' && c <= '9') {
                     if (power > 922337203685477580L)
                        return Float.NaN;  // Too many exponent digits

                     power = (power * 10) + (c - '0');
                     position++;
                  } else {
                     break;
                  }
               }

               if (position == exponentStart) {
                  return Float.NaN;   // We had an [eE] [+-]? but no digits after that

               } else {
                  if (negativeExponent)
                     exponent -= power;
                  else
                     exponent += power;
               }

            } // if (!noExponent)

         } // if (ch == 'E') or (ch == 'e')

      } // if (position < end)

      // digitCount + exponent is the number of digits before the decimal point. Since digitCount
      // is at least 1, passing this check keeps exponent at 38 or less.
      if ((digitCount + exponent) > 39)
         return Float.NaN;

      // Very small magnitudes return NaN rather than rounding to zero.
      if ((digitCount + exponent) < -44)
         return Float.NaN;

      // Converting a long to float rounds mantissas wider than 24 bits.
      float value = mantissa;

      if (mantissa != 0)
      {
         if (exponent > 0)  value *= POSITIVE_POWERS_OF_TEN[exponent];
         else if (exponent < 0)
         {
            // Don't underflow by calculating 1/(10^38) separately
            if (exponent < -38) {
               // The double factor is narrowed back to float by the compound assignment. Splitting
               // off 1e-20 brings the table index back within 38.
               value *= 1e-20d;
               exponent += 20;
            }
            value *= NEGATIVE_POWERS_OF_TEN[-exponent];
         }
      }

      // The sign is applied last, so "-0" yields -0.0f.
      return negative ? -value : value;

   }
}
