package com.Cyrora.gamefree.drillballzmint;

/* Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * GCM-style permission name derived from the package name; it has to match the package for
         * message delivery.
         */
        public static final String C2D_MESSAGE = "com.Cyrora.gamefree.drillballzmint.permission.C2D_MESSAGE";
    }
}
