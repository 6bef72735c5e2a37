#!/bin/sh
# Builds the two empty shared libraries that FilterImageActivity loads (see empty.c) into the
# folder given as the first argument; put that folder on java.library.path.
set -e
out="${1:?usage: build.sh <outdir>}"
here="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$out"
for name in NativeImageProcessor opencv_java4; do
    gcc -shared -fPIC -o "$out/lib$name.so" "$here/empty.c"
done
