package app.requirement;

/**
 * How necessary a requirement is.
 */
public enum Necessity {
  /**
   * Order matters to anything relying on ordinal: REQUIRED first, OPTIONAL last.
   */
  REQUIRED,
  RECOMMENDED,
  OPTIONAL
}
