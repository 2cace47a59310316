package com.talbetec.metaldetector;

import java.util.List;

/**
 * One completable journal set: its id, the treasure category it belongs to, its display order,
 * and the item ids that must all be found to complete it.
 */
public record JournalSet(String id, String category, int order, List<String> items) {}
