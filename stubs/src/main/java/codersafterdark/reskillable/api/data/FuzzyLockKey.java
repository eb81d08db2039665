// Stand-in for Reskillable (codersafterdark.reskillable.api.data.FuzzyLockKey): written from the mod's calls; not the real class.
package codersafterdark.reskillable.api.data;

public interface FuzzyLockKey {
    boolean fuzzyEquals(FuzzyLockKey other);
}
