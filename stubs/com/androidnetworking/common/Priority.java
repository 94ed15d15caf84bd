// Stand-in for Fast Android Networking (not served): request priority (kept; all downloads run at once).
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
