package com.welnerio.ults;

/**
 * Kept by the adapters and the detail page for their ad rows, which are off.
 */
public class AdHelper {
}
