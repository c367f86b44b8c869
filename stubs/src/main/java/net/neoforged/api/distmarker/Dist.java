// Stand-in for the physical sides; this host is one process and counts as the client.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
