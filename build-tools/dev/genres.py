#!/usr/bin/env python3
"""Generates the app's missing resources from the code's references.
usage: genres.py <repo> [--only-missing]
Writes src/main/res: layouts (just the views the code looks up/binds), ids, strings, colours,
styles, attrs, anims, raw sounds and placeholder images. Existing resource files are kept
(a layout file that exists is not rewritten)."""
import os, re, sys, struct, zlib, math, hashlib, wave
from collections import defaultdict, OrderedDict

repo = sys.argv[1]
src_roots = [os.path.join(repo, 'src/main/java'), os.path.join(repo, 'stubs/src')]
res = os.path.join(repo, 'src/main/res')

files = []
for r in src_roots:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                files.append(os.path.join(d, f))

ANDROID_VIEW_PKGS = ['android.widget.', 'android.view.', 'android.webkit.']
ANDROID_WIDGETS = set('''TextView EditText Button ImageView ImageButton CheckBox RadioButton RadioGroup LinearLayout
RelativeLayout FrameLayout ListView GridView ScrollView HorizontalScrollView Spinner ProgressBar SeekBar RatingBar
Switch ToggleButton TableLayout TableRow ViewFlipper ViewSwitcher TextSwitcher ImageSwitcher AutoCompleteTextView
MultiAutoCompleteTextView CheckedTextView Chronometer DatePicker TimePicker NumberPicker CalendarView ExpandableListView
VideoView WebView SearchView TabHost TabWidget SurfaceView TextureView View ViewStub Space GridLayout Toolbar
QuickContactBadge AbsoluteLayout ViewAnimator'''.split())
ABSTRACT = {'ViewGroup': 'LinearLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView',
            'CompoundButton': 'CheckBox', 'AbsSpinner': 'Spinner', 'AbsSeekBar': 'SeekBar',
            'ViewParent': 'LinearLayout', 'Checkable': 'CheckBox'}
BIG = re.compile(r'(RecyclerView|ListView|GridView|ViewPager|ScrollView|WebView|MapView|PullToRefresh|SmartRefreshLayout|'
                 r'SmartTable|Chart|CalendarView|ClassifyView|DrawerLayout|ExpandableListView|NestedScrollView|PreviewView|SurfaceView)$')

def read(p):
    with open(p, encoding='utf-8', errors='replace') as f:
        return f.read()

def strip_comments(s):
    # keep offsets: replace comments with spaces
    def rep(m):
        return re.sub(r'[^\n]', ' ', m.group(0))
    return re.sub(r'//[^\n]*|/\*.*?\*/', rep, s, flags=re.S)

# known classes in the sources: simple name -> fqn (top level + nested)
known = {}
class_super = {}
for p in files:
    s = strip_comments(read(p))
    m = re.search(r'^\s*package\s+([\w.]+)\s*;', s, re.M)
    pkg = m.group(1) if m else ''
    top = os.path.basename(p)[:-5]
    for m in re.finditer(r'\bclass\s+(\w+)(?:\s*<[^{]*?>)?\s+extends\s+([\w.]+)', s):
        class_super[m.group(1)] = m.group(2).split('.')[-1]
    for m in re.finditer(r'\b(?:class|interface)\s+(\w+)', s):
        n = m.group(1)
        fq = pkg + '.' + (n if n == top else top + '$' + n)
        known.setdefault(n, set()).add(fq)

def view_base(simple):
    seen = set()
    while simple in class_super and simple not in seen:
        seen.add(simple)
        simple = class_super[simple]
    return simple

def resolve_tag(t, imports, pkg, top):
    t = t.split('<')[0].strip()
    if '.' in t and t[0].islower():
        return t
    simple = t.split('.')[-1]
    if simple in ABSTRACT:
        return ABSTRACT[simple]
    if simple in imports:
        fq = imports[simple]
        if fq.startswith('android.widget.') or fq.startswith('android.view.'):
            n = fq.split('.')[-1]
            return ABSTRACT.get(n, n)
        if fq.startswith('android.webkit.'):
            return fq
        if fq.startswith('com.belralia.oms') or '.' in fq:
            # nested type imported as Outer.Inner
            parts = fq.split('.')
            for i, part in enumerate(parts):
                if part[:1].isupper():
                    return '.'.join(parts[:i + 1]) + ''.join('$' + x for x in parts[i + 1:])
            return fq
    if '.' in t:  # Outer.Inner
        outer, inner = t.split('.', 1)
        base = resolve_tag(outer, imports, pkg, top)
        return base + '$' + inner.replace('.', '$')
    if simple in ANDROID_WIDGETS:
        return simple
    if simple in known:
        cands = sorted(known[simple])
        same = [c for c in cands if c.startswith(pkg + '.')]
        return (same or cands)[0]
    return None

VIEWISH = re.compile(r'(View|Layout|Text|Button|Box|Bar|Pager|Group|Spinner|Picker|Table|Chart|Image|Edit|List|Grid|Tab|Switch|Web|Indicator|Flipper|Card)\w*$')

id_refs_all = set()
layout_views = defaultdict(OrderedDict)  # layout -> id -> (tag, clickable)
layout_full = {}  # layout -> True if screen layout
layout_refs_all = set()
string_args = {}
refs = defaultdict(set)
file_info = {}

def class_spans(s):
    spans = []  # (start, end, name)
    for m in re.finditer(r'\b(class|interface|enum)\s+(\w+)[^{;]*\{|\bnew\s+[\w.<>, ?]+\([^;{]*?\)\s*\{', s):
        i = m.end() - 1
        depth = 0
        j = i
        n = len(s)
        while j < n:
            c = s[j]
            if c == '{':
                depth += 1
            elif c == '}':
                depth -= 1
                if depth == 0:
                    break
            elif c == '"':
                j += 1
                while j < n and s[j] != '"':
                    if s[j] == '\\':
                        j += 1
                    j += 1
            elif c == "'":
                j += 1
                while j < n and s[j] != "'":
                    if s[j] == '\\':
                        j += 1
                    j += 1
            j += 1
        spans.append((m.start(), j, m.group(2) if m.group(1) else None))
    return spans

def innermost(spans, pos):
    best = None
    for sp in spans:
        if sp[0] <= pos < sp[1] and (best is None or sp[0] >= best[0]):
            best = sp
    return best

def chain(spans, pos):
    out = [sp for sp in spans if sp[0] <= pos < sp[1]]
    out.sort(key=lambda sp: -sp[0])
    return out

binding_ids = defaultdict(dict)  # top class -> id -> type
per_file = []
for p in files:
    raw = read(p)
    s = strip_comments(raw)
    for m in re.finditer(r'\bR\.(\w+)\.(\w+)', s):
        refs[m.group(1)].add(m.group(2))
    m = re.search(r'^\s*package\s+([\w.]+)\s*;', s, re.M)
    pkg = m.group(1) if m else ''
    top = os.path.basename(p)[:-5]
    imports = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;', s, re.M):
        fq = m.group(1)
        imports[fq.split('.')[-1]] = fq
    for m in re.finditer(r'getString\(\s*R\.string\.(\w+)\s*((?:,[^;]*?)?)\)\s*[;)+]', s):
        extra = m.group(2)
        if extra.strip():
            string_args[m.group(1)] = max(string_args.get(m.group(1), 0), extra.count(',') if extra.count('(') == 0 else 1)
    # variable types
    vtypes = {}
    for m in re.finditer(r'\b([A-Z][\w.]*)(?:<[^;=()]*?>)?(?:\[\])?\s+(\w+)\s*(?=[;=,)])', s):
        vtypes[m.group(2)] = m.group(1)
    idtype = {}
    def put(i, t, strong=True):
        if t is None:
            return
        if i not in idtype or (strong and idtype[i][1] is False):
            idtype[i] = (t, strong)
    for m in re.finditer(r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:@\w+\s+)*(?:(?:public|private|protected|static|final|transient)\s+)*([\w.]+)(?:<[^>]*>)?\s+\w+', s):
        put(m.group(1), m.group(2))
    for m in re.finditer(r'@BindViews\(\s*\{([^}]*)\}\s*\)\s*(?:(?:public|private|protected)\s+)*(?:List<([\w.]+)>|([\w.]+)\[\])', s):
        for i in re.findall(r'R\.id\.(\w+)', m.group(1)):
            put(i, m.group(2) or m.group(3))
    for m in re.finditer(r'(?:findRequiredViewAsType|findOptionalViewAsType|castView)\(\s*\w+,\s*R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class', s):
        put(m.group(1), m.group(2))
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()\[\]]+\.)?(?:findViewById|getView|getViewByPosition)\(\s*(?:\w+\s*,\s*)?R\.id\.(\w+)', s):
        put(m.group(2), m.group(1))
    for m in re.finditer(r'\b([A-Z][\w.]*)(?:<[^;=]*?>)?\s+\w+\s*=\s*(?:[\w.()\[\]]+\.)?(?:findViewById|getView)\(\s*R\.id\.(\w+)', s):
        put(m.group(2), m.group(1))
    for m in re.finditer(r'\b(\w+)\s*=\s*(?:[\w.()\[\]]+\.)?(?:findViewById|getView)\(\s*R\.id\.(\w+)', s):
        if m.group(1) in vtypes:
            put(m.group(2), vtypes[m.group(1)])
    for m in re.finditer(r'\.(setText|setTextColor|setTextSize|setHint)\(\s*R\.id\.(\w+)', s):
        put(m.group(2), 'TextView', False)
    for m in re.finditer(r'\.(setImageResource|setImageBitmap|setImageDrawable)\(\s*R\.id\.(\w+)', s):
        put(m.group(2), 'ImageView', False)
    for m in re.finditer(r'\.(setChecked)\(\s*R\.id\.(\w+)', s):
        put(m.group(2), 'CheckBox', False)
    clickable = set()
    for m in re.finditer(r'@OnClick\(\s*\{?([^)]*)\)', s):
        clickable.update(re.findall(r'R\.id\.(\w+)', m.group(1)))
    for m in re.finditer(r'R\.id\.(\w+)\)\s*\.setOnClickListener', s):
        clickable.add(m.group(1))
    for m in re.finditer(r'case\s+R\.id\.(\w+)\s*:', s):
        clickable.add(m.group(1))
    spans = class_spans(s)
    lay_pos = [(m.start(), m.group(1), s[max(0, m.start() - 60):m.start()]) for m in re.finditer(r'R\.layout\.(\w+)', s)]
    id_pos = [(m.start(), m.group(1)) for m in re.finditer(r'R\.id\.(\w+)', s)]
    tags = {}
    for i, (t, strong) in idtype.items():
        tag = resolve_tag(t, imports, pkg, top)
        if tag is None and not VIEWISH.search(t):
            tag = None
        tags[i] = tag
    per_file.append(dict(path=p, top=top, pkg=pkg, spans=spans, lay=lay_pos, ids=id_pos, tags=tags, click=clickable))

# committed / generated ButterKnife bindings: their ids belong to the target class's layouts
by_top = {(f['pkg'], f['top']): f for f in per_file}
for f in per_file:
    if f['top'].endswith('_ViewBinding'):
        tgt = by_top.get((f['pkg'], f['top'][:-len('_ViewBinding')]))
        if tgt is not None:
            tgt.setdefault('extra_ids', []).extend(i for _, i in f['ids'])
            for k, v in f['tags'].items():
                if v and k not in tgt['tags']:
                    tgt['tags'][k] = v
            tgt['click'] |= f['click']

global_tag = {}
for f in per_file:
    for k, v in f['tags'].items():
        if v and v not in ('View', 'TextView'):
            global_tag.setdefault(k, v)
PREFIX = [('iv_', 'ImageView'), ('img_', 'ImageView'), ('ll_', 'LinearLayout'), ('lin_', 'LinearLayout'),
          ('rl_', 'RelativeLayout'), ('et_', 'EditText'), ('edt_', 'EditText'), ('rv_', 'androidx.recyclerview.widget.RecyclerView'),
          ('recycler', 'androidx.recyclerview.widget.RecyclerView'), ('lv_', 'ListView'), ('cb_', 'CheckBox'),
          ('gv_', 'GridView'), ('sv_', 'ScrollView'), ('fl_', 'FrameLayout'), ('vp_', 'androidx.viewpager.widget.ViewPager')]
def guess(i):
    if i in global_tag:
        return global_tag[i]
    for k, v in PREFIX:
        if i.startswith(k):
            return v
    return None

def add_view(layout, i, tag, click):
    strong = tag is not None
    if tag is None:
        tag = guess(i)
    d = layout_views[layout]
    if i in d:
        old = d[i]
        if tag is not None and tag != 'View' and (old[0] in (None, 'View') or (strong and not old[2] and old[0] != tag)):
            d[i] = (tag, old[1] or click, strong)
        else:
            d[i] = (old[0], old[1] or click, old[2])
    else:
        d[i] = (tag, click, strong)

class_ids = {}
for f in per_file:
    if f['top'].endswith('_ViewBinding'):
        continue
    ids = [i for _, i in f['ids']] + f.get('extra_ids', [])
    class_ids[f['top']] = [(i, f['tags'].get(i), i in f['click']) for i in OrderedDict.fromkeys(ids)]

file_text = {}
for p in files:
    file_text[os.path.basename(p)[:-5]] = read(p)
# the title bar: TopUtil finds its views in the screen that calls it
top_util = class_ids.get('TopUtil', [])

def super_ids(top):
    out = []
    seen = set()
    if 'TopUtil.' in file_text.get(top, ''):
        out += top_util
    c = class_super.get(top)
    while c and c in class_ids and c not in seen:
        seen.add(c)
        out += class_ids[c]
        if 'TopUtil.' in file_text.get(c, ''):
            out += top_util
        c = class_super.get(c)
    return out

# the title bar's back arrow: the older screens' base classes take its click by android:onClick
def has_back_click(top):
    c, seen = top, set()
    while c and c not in seen:
        seen.add(c)
        if re.search(r'public\s+void\s+BackSharingClick\(\s*View\b', file_text.get(c, '')):
            return True
        c = class_super.get(c)
    return False
back_users = defaultdict(list)  # layout -> for each top-level class using it: has BackSharingClick

for f in per_file:
    spans = f['spans']
    lays_by_span = defaultdict(list)
    for pos, l, before in f['lay']:
        sp = innermost(spans, pos)
        lays_by_span[sp].append(l)
        if re.search(r'setContentView\(\s*$|return\s*$', before) or l.startswith(('act', 'activity', 'fra', 'fragment')):
            layout_full[l] = True
        layout_full.setdefault(l, False)
    def target_layouts(pos):
        for sp in chain(spans, pos):
            if lays_by_span.get(sp):
                return lays_by_span[sp]
        return []
    for pos, i in f['ids']:
        for l in target_layouts(pos):
            add_view(l, i, f['tags'].get(i), i in f['click'])
    tops = [sp for sp in spans if sp[2] == f['top']]
    for l in (lays_by_span.get(tops[0], []) if tops else []):
        if not layout_full.get(l):
            continue  # a row or dialog of the screen: the base classes' and title bar's views are not in it
        back_users[l].append(has_back_click(f['top']))
        for i, tag, click in super_ids(f['top']):
            add_view(l, i, tag, click)
    for i in f.get('extra_ids', []):
        # bindings of this class: the layouts of the top-level class
        tops = [sp for sp in spans if sp[2] == f['top']]
        ls = lays_by_span.get(tops[0]) if tops else None
        if not ls:
            ls = [l for _, l, _ in f['lay']]
        for l in ls:
            add_view(l, i, f['tags'].get(i), i in f['click'])

def w(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(text)

def existing_names(kind):
    names = set()
    vdir = os.path.join(res, 'values')
    if os.path.isdir(vdir):
        for fn in os.listdir(vdir):
            if fn.startswith('gen_'):
                continue
            t = read(os.path.join(vdir, fn))
            names |= set(re.findall(r'<%s\s+name="(\w+)"' % kind, t))
            if kind == 'id':
                names |= set(re.findall(r'<item\s+type="id"\s+name="(\w+)"', t))
    return names

def word(i):
    parts = [x for x in i.split('_') if x and x not in ('tv', 'btn', 'bt', 'iv', 'll', 'rl', 'txt', 'text', 'img', 'lay', 'layout', 'view')]
    return ' '.join(parts) or i

# ---- layouts
ldir = os.path.join(res, 'layout')
for l in sorted(refs['layout']):
    path = os.path.join(ldir, l + '.xml')
    if os.path.exists(path):
        continue
    full = layout_full.get(l, False)
    views = layout_views.get(l, {})
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- generated from the views the code looks up -->',
             '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"',
             '    android:layout_height="%s"' % ('match_parent' if full else 'wrap_content'),
             '    android:orientation="vertical">']
    for i, (tag, click, _strong) in views.items():
        tag = tag or 'TextView'
        big = BIG.search(tag.split('.')[-1].split('$')[-1]) is not None
        simple = tag.split('.')[-1].split('$')[-1]
        if '$' in tag:
            open_ = '    <view class="%s"' % tag
        else:
            open_ = '    <%s' % tag
        attrs = ['android:id="@+id/%s"' % i, 'android:layout_width="match_parent"']
        if big and full:
            attrs += ['android:layout_height="0dp"', 'android:layout_weight="1"']
        elif big:
            attrs += ['android:layout_height="wrap_content"', 'android:minHeight="120dp"']
        else:
            attrs.append('android:layout_height="wrap_content"')
        if click and re.search(r'(TextView|Button)$', simple) and 'Image' not in simple:
            attrs.append('android:text="%s"' % word(i))
        if re.search(r'^(ImageView|ImageButton|AppCompatImageView|SimpleDraweeView)$', simple):
            attrs[1] = 'android:layout_width="wrap_content"'
            attrs.append('android:minWidth="24dp"')
            attrs.append('android:minHeight="24dp"')
        if i == 'll_titlev_back' and back_users.get(l) and all(back_users[l]):
            attrs.append('android:onClick="BackSharingClick"')
        lines.append(open_ + ' ' + ' '.join(attrs) + ' />')
    lines.append('</LinearLayout>')
    w(path, '\n'.join(lines) + '\n')

# ---- values
def values_file(name, kind, items):
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    out += items
    out.append('</resources>')
    w(os.path.join(res, 'values', name), '\n'.join(out) + '\n')

have = existing_names('item') | existing_names('id')
values_file('gen_ids.xml', 'id', ['    <item type="id" name="%s"/>' % i for i in sorted(refs['id']) if i not in have])

have = existing_names('string')
def esc(t):
    return t.replace("'", "\\'").replace('&', '&amp;').replace('<', '&lt;')
items = []
for n in sorted(refs['string']):
    if n in have:
        continue
    v = word(n) if n != 'app_name' else 'OMS'
    k = string_args.get(n, 0)
    if k:
        v += ' ' + ' '.join('%%%d$s' % (j + 1) for j in range(k))
    items.append('    <string name="%s">%s</string>' % (n, esc(v)))
values_file('gen_strings.xml', 'string', items)

COL = OrderedDict([('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#E53935'),
                   ('green', '#43A047'), ('blue', '#1E88E5'), ('orange', '#FB8C00'), ('yellow', '#FDD835'),
                   ('pink', '#EC407A'), ('purple', '#8E24AA'), ('999', '#999999'), ('fafafa', '#FAFAFA'),
                   ('gray0', '#F5F5F5'), ('gray1', '#EEEEEE'), ('gray9', '#999999'), ('light_gray', '#BDBDBD'),
                   ('shallow_gray', '#E0E0E0'), ('dark_grey', '#616161'), ('grey', '#9E9E9E'), ('gray', '#9E9E9E'),
                   ('bg', '#F2F2F2'), ('line', '#E0E0E0'), ('text', '#333333'), ('assistant', '#FFA000')])
have = existing_names('color')
items = []
for n in sorted(refs['color']):
    if n in have:
        continue
    low = n.lower()
    c = '#757575'
    for k, v in COL.items():
        if k in low:
            c = v
            if k in ('transparent', 'white', 'black'):
                break
    items.append('    <color name="%s">%s</color>' % (n, c))
values_file('gen_colors.xml', 'color', items)

have = existing_names('style')
items = []
for n in sorted(refs['style']):
    if n in have:
        continue
    parent = 'Theme.AppCompat.Light.Dialog' if 'ialog' in n else ('Animation' if 'nim' in n else 'Theme.AppCompat.Light.NoActionBar')
    items.append('    <style name="%s" parent="@android:style/%s"/>' % (n, 'Animation') if parent == 'Animation'
                 else '    <style name="%s" parent="%s"/>' % (n, parent))
values_file('gen_styles.xml', 'style', items)

# styleables: R.styleable.Foo and R.styleable.Foo_bar
sty = defaultdict(set)
for n in refs['styleable']:
    base = [b for b in refs['styleable'] if n.startswith(b + '_')]
    if base:
        sty[max(base, key=len)].add(n[len(max(base, key=len)) + 1:])
    else:
        sty[n]
items = []
for b in sorted(sty):
    items.append('    <declare-styleable name="%s">' % b)
    for a in sorted(sty[b]):
        items.append('        <attr name="%s" format="string|reference|color|dimension|boolean|integer|float"/>' % a)
    items.append('    </declare-styleable>')
values_file('gen_attrs.xml', 'attr', items)

# ---- anims
for n in sorted(refs['anim']):
    path = os.path.join(res, 'anim', n + '.xml')
    if os.path.exists(path):
        continue
    w(path, '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:duration="200" android:fromAlpha="%s" android:toAlpha="%s"/>\n'
      % (('0.0', '1.0') if re.search(r'in|hold|fade', n) and 'out' not in n else ('1.0', '0.0')))

# ---- raw sounds: a short tone
for n in sorted(refs['raw']):
    path = os.path.join(res, 'raw', n + '.wav')
    if os.path.exists(path):
        continue
    os.makedirs(os.path.dirname(path), exist_ok=True)
    freq = 1760 if n == 'beep' else 440
    with wave.open(path, 'wb') as wv:
        wv.setnchannels(1); wv.setsampwidth(2); wv.setframerate(8000)
        wv.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * freq * t / 8000))) for t in range(1600)))

# ---- placeholder images: one solid shape each
def png(path, rgb, size=24, shape='rect'):
    wd = ht = size
    rows = []
    r0 = size / 2.0
    for y in range(ht):
        row = b'\x00'
        for x in range(wd):
            inside = True
            if shape == 'circle':
                inside = (x - r0 + .5) ** 2 + (y - r0 + .5) ** 2 <= r0 * r0
            row += bytes(rgb) + (b'\xff' if inside else b'\x00')
        rows.append(row)
    raw = b''.join(rows)
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', wd, ht, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as fh:
        fh.write(data)

NAMED = [('yellow', (0xF9, 0xA8, 0x25)), ('orange', (0xFB, 0x8C, 0x00)), ('red', (0xE5, 0x39, 0x35)),
         ('green', (0x43, 0xA0, 0x47)), ('blue', (0x1E, 0x88, 0xE5)), ('pink', (0xEC, 0x40, 0x7A)),
         ('purple', (0x8E, 0x24, 0xAA)), ('white', (0xFA, 0xFA, 0xFA)), ('grey', (0x9E, 0x9E, 0x9E)),
         ('gray', (0x9E, 0x9E, 0x9E)), ('no_select', (0xBD, 0xBD, 0xBD)), ('not_', (0xBD, 0xBD, 0xBD)),
         ('select', (0x1E, 0x88, 0xE5)), ('agree', (0x43, 0xA0, 0x47)), ('refuse', (0xE5, 0x39, 0x35))]
for kind in ('drawable', 'mipmap'):
    for n in sorted(refs[kind]):
        d = os.path.join(res, kind)
        if os.path.isdir(d) and any(fn.split('.')[0] == n for fn in os.listdir(d)):
            continue
        rgb = None
        for k, v in NAMED:
            if k in n:
                rgb = v
                break
        if rgb is None:
            h = hashlib.md5(n.encode()).digest()
            rgb = (60 + h[0] % 140, 60 + h[1] % 140, 60 + h[2] % 140)
        shape = 'circle' if re.search(r'dot|radio|check|marker|icon|logo|head|avatar|point', n) else 'rect'
        png(os.path.join(d, n + '.png'), rgb, 24, shape)
print('layouts', len(refs['layout']), 'ids', len(refs['id']), 'strings', len(refs['string']))
