#!/usr/bin/env python3
"""Rewrites README.md's "Out of the build" section from target/prune/excluded.txt and round1.log."""
import re, sys, os
repo = sys.argv[1]
src = repo + '/src/main/java/'
ex = open(repo + '/target/prune/excluded.txt').read().split()
log = open(repo + '/target/prune/round1.log', errors='replace').read()
first = {}
for b in re.split(r'\n(?=/)', log):
    m = re.match(r'(/[^:]+\.java):(\d+): error: (.*)', b)
    if not m:
        continue
    rel = os.path.relpath(m.group(1), src)
    sym = re.search(r'symbol:\s+(.*)', b)
    loc = re.search(r'location:\s+(.*)', b)
    msg = m.group(3) + (' `' + sym.group(1).strip() + '`' if sym else '') + (' in `' + loc.group(1).strip() + '`' if loc and sym else '')
    first.setdefault(rel, msg.replace('<', '&lt;'))
gen = [e for e in ex if e.endswith('_ViewBinding.java') and '_ViewBinding<T extends' in open(src + e, encoding='utf-8').read()]
rest = [e for e in ex if e not in gen]
s = open(repo + '/README.md').read()
s = s[:s.index('## Out of the build')]
s += """## Out of the build

The pom's `<excludes>` list exactly these files.

ButterKnife 8 bindings (`X_ViewBinding<T extends X>`): they can't extend the bindings that ButterKnife 10
generates for their base classes, so ButterKnife's processor writes each of these classes again and
that copy is built:

""" + ''.join('- `%s`\n' % e for e in gen) + """
Classes that can't be made to compile with small mends: they stand in another version of the code
(they override or call members that this version's classes don't have), or they need a class that is
itself out. Each with the first error javac gives when the whole tree is compiled together:

""" + ''.join('- `%s`: %s\n' % (e, first.get(e, 'needs a class listed here')) for e in rest) + """
Why the distribution and `wms/caigou` classes above stay out: they are the older, one-screen-per-step
form of picking (Bh), checking (Yh), put-away (Rk) and transfer. This version joins those steps in
`DistributionBhYhAct`, `DistributionEntryBhYhAct`, `DistributionEntryEditAct`, `DistributionTransferAct` and
`DistributionTransferEntryAct`, which the warehouse menu opens. The old classes read `item`/`entry` fields,
override hooks (`getReceiveQty`, `onAdapterConvert`, `getBillIds`, `initPageConfig`, `setSelect`, ...) and call
an `actionEntry(Item, List, boolean, String)` that this version's bases don't have, and their own `action()`
methods start them without the `config`/`order`/`type` extras those bases read, so even compiled they could
not open. Nothing in this version starts them.
"""
open(repo + '/README.md', 'w').write(s)
