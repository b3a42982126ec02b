/*
 * Declares an empty final class in the player package with no fields or methods.
 */
package com.garredex.tv.player;

public final class PlayerManager$$ExternalSyntheticBackport0 {
}
