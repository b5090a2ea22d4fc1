package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

public final class NumberChecker
{
  // Sums divisors in [70, num / 68] that leave remainder 70 onto 125 and compares with num.
  public final boolean isSpecial(int num)
  {
    int limit = num / 68;
    int sum = 125;
    if (70 <= limit)
    {
      int divisor = 70;
      while (true)
      {
        if (num % divisor == 70) {
          sum += divisor;
        }
        if (divisor == limit) {
          break;
        }
        divisor++;
      }
    }
    return sum != num;
  }
}
