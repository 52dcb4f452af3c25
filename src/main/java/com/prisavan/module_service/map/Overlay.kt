package com.prisavan.module_service.map

/**
 * Something drawn on a map: a Marker, Polyline or Polygon.
 */
interface Overlay
