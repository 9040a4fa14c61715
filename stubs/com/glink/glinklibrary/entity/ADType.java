/* Stand-in for the GLink ad SDK's ad types (not the real SDK). */
package com.glink.glinklibrary.entity;

public enum ADType {
    BANNER
}
