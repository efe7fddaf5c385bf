#!/usr/bin/env bash
# butterknife-compiler writes a binding for every annotated class; the first commit holds
# its own for 122 of them: those are kept and the generated twins dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
g=target/generated-sources/butterknife
[ -d "$g" ] || exit 0
(cd "$g" && find . -name '*_ViewBinding.java') | while read -r f; do
  [ -f "src/main/java/$f" ] && rm -f "$g/$f"
done
exit 0
