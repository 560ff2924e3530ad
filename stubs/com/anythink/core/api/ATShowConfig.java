// Stand-in for the AnyThink SDK's show options; the stand-in's ads play the same in any scenario.
package com.anythink.core.api;

public class ATShowConfig {
    public static class Builder {
        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
