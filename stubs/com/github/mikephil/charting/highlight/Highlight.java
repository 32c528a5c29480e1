// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// a highlighted slice, named in the selection listener.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
