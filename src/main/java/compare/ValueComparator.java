/*
 * Declares interval comparison, span merging, start and end symbols and a count.
 */
package compare;

import spans.Span;

import intervals.Interval;

public interface ValueComparator {
   int compare(Interval first, Interval second);

   void merge(Span opening, Span closing, int length);

   char getStartSymbol();

   char getEndSymbol();

   int getCount();
}
