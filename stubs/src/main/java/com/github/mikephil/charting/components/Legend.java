/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.components;

/** The chart's legend; only its on/off switch is kept. */
public class Legend extends ComponentBase {
}
