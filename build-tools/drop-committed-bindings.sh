#!/usr/bin/env bash
# butterknife-compiler writes a binding for every annotated class; the first commit holds its own
# for 132 of them. Those are kept and the generated twins dropped, except where the committed copy
# is a ButterKnife 8 binding (X_ViewBinding<T extends X>): it can't extend the bindings ButterKnife 10
# generates for the base classes, so it stays out of the build (pom excludes) and the generated copy is used.
set -euo pipefail
cd "$(dirname "$0")/.."
g=target/generated-sources/butterknife
[ -d "$g" ] || exit 0
(cd "$g" && find . -name '*_ViewBinding.java') | while read -r f; do
  c="src/main/java/$f"
  if [ -f "$c" ] && ! grep -q '_ViewBinding<T extends' "$c"; then
    rm -f "$g/$f"
  fi
done
exit 0
