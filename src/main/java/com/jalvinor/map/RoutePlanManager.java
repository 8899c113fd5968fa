package com.jalvinor.map;

/**
 * Plans routes on a map.
 */
public interface RoutePlanManager {
}
